package com.torlerex.customcamera.helper;

/**
 * ModelClasses used to save 2 dimentional
 * value
 */
public class CustomSize {

    public int width;
    public  int height;

    public CustomSize(int width, int height)
    {
        this.width=width;
        this.height=height;
    }

}
