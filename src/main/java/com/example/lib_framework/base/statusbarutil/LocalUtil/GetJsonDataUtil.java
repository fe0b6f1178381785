/*
 * Reads a named file from the app's assets line by line and returns its text as one string.
 */
package com.example.lib_framework.base.statusbarutil.LocalUtil;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public static String getJson(Context context,String fileName) {
        //将json数据变成字符串
        StringBuffer stringBuffer = new StringBuffer();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        try {
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // readLine drops line terminators, so a file with the lines "{" and "}" comes back as
            // "{}".
            while ((line = bf.readLine()) != null) {
                stringBuffer.append(line);
            }
        } catch (IOException e) {
            // If opening or reading fails, the stack trace is printed and the text read so far is
            // returned, possibly empty, instead of an exception.
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

}
