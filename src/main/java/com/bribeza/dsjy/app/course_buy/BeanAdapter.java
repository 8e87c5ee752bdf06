/*
 * Declares an empty class with no fields or methods.
 */
package com.bribeza.dsjy.app.course_buy;

public class BeanAdapter {
}
