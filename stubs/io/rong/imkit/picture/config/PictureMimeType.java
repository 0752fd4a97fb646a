// Stand-in for RongCloud IM: the kinds of media the kit's picker offers, as the served PictureSelector names them.
package io.rong.imkit.picture.config;

import com.luck.picture.lib.config.SelectMimeType;

public class PictureMimeType {
    public static int ofAll() {
        return SelectMimeType.ofAll();
    }

    public static int ofImage() {
        return SelectMimeType.ofImage();
    }
}
