/*
 * Callback that receives the image name of a tapped picture item.
 */
package com.bribeza.dsjc.app.edittext;

public interface ChangePic {
    void setDataChange(String path) ;
}
