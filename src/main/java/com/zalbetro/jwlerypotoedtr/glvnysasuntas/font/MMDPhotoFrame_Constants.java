package com.zalbetro.jwlerypotoedtr.glvnysasuntas.font;

/**
 * Values shared by the text screen and its tabs.
 */
public class MMDPhotoFrame_Constants {

    /*THE TEXT THE FIELD OPENS WITH; THE DONE BUTTON CLEARS IT*/
    public static String main;

    /*THE COLOUR SWATCHES; INDEX 0 IS THE FREE PICKER'S SLOT*/
    public static int[] font_color_array1 = {
            0xFFE0E0E0, 0xFF000000, 0xFFFFFFFF, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF00BCD4, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFFD4AF37
    };
}
