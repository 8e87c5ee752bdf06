/*
 * Compresses a bitmap to JPEG at quality 50 and writes it under a tempw folder in the external
 * storage root, then returns the written path. The output name is built from the current time in
 * milliseconds.
 */
package com.bribeza.dsjc.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * ClassName: ZhuaHuaFile
 * Description: 保存文件
 */
public class ZhuaHuaFile {
    public static String saveBitmap2file(Bitmap bmp, String filename) {
        // 创建文件夹，用于保存压缩图片
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/tempw");
        // mkdir creates only this one directory level under the external storage root.
        if (!file.exists()){
            file.mkdir();
        }

        //新建文件对象，用于生成文件名
        File newfile=new File(Environment.getExternalStorageDirectory().getPath() + "/tempw"+new Date().getTime()+".jpg");
        //获取文件名
        String fileName = newfile.getName();

        //根据文件名取出名称和格式
        String mName = fileName.substring(0, fileName.lastIndexOf("."));
        // For a time of 1000 ms the name is tempw1000.jpg, so mName is tempw1000 and sName is
        // .jpg, and the final path is <root>/tempw/tempw1000_cropped.jpg.
        String sName = fileName.substring(fileName.lastIndexOf("."));

        Log.d("imgsave", "mName:" + mName);
        //压缩后写的路径
        String newFilePath = Environment.getExternalStorageDirectory().getPath() + "/tempw" + "/" + mName + "_cropped" + sName;
        //准备写入路径的图片文件
        File newFile = new File(newFilePath);
        try
        {
            newFile.createNewFile();
            FileOutputStream out = new FileOutputStream(newFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, out); //以50%质量压缩写入out
            out.flush();
            out.close();
        } catch (IOException e)
        {
            // On IOException the trace is printed and the method still returns the path, so
            // callers get the path whether or not the write completed.
            e.printStackTrace();
        }
        Log.e("imgsave", "path"+newFilePath);
        return newFilePath;
    }
}
