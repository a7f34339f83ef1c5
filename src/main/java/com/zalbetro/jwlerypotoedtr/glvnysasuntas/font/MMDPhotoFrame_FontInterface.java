/*
 * Implemented by the activity that hosts the tabs; each tab casts its activity to this type to
 * apply a font, gradient or colour choice.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas.font;

import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * What the text screen's tabs change on its text.
 */
public interface MMDPhotoFrame_FontInterface {
    void setTypeface(Typeface typeface);

    void setShader(Shader shader);

    /**
     * code indexes MMDPhotoFrame_Constants.font_color_array1; 0 is the free colour picker.
     */
    void setColorcode(int code);
}
