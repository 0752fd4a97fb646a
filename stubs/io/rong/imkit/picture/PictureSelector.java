// Stand-in for RongCloud IM: the kit's media picker, run by the served PictureSelector library it is built on.
package io.rong.imkit.picture;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** mimeType is one of PictureMimeType's kinds. */
    public SelectionModel openGallery(int mimeType) {
        return new SelectionModel(com.luck.picture.lib.basic.PictureSelector.create(activity).openGallery(mimeType));
    }

    /** The media picked, from the result that forResult's request code brought back. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return com.luck.picture.lib.basic.PictureSelector.obtainSelectorList(data);
    }

    public static class SelectionModel {
        private final PictureSelectionModel model;

        SelectionModel(PictureSelectionModel model) {
            this.model = model;
        }

        public SelectionModel loadImageEngine(ImageEngine engine) {
            model.setImageEngine(engine);
            return this;
        }

        public SelectionModel setRequestedOrientation(int orientation) {
            model.setRequestedOrientation(orientation);
            return this;
        }

        /** The longest video, in seconds, that may be picked. */
        public SelectionModel videoDurationLimit(int seconds) {
            model.setSelectMaxDurationSecond(seconds);
            return this;
        }

        public SelectionModel maxSelectNum(int count) {
            model.setMaxSelectNum(count);
            return this;
        }

        public SelectionModel imageSpanCount(int columns) {
            model.setImageSpanCount(columns);
            return this;
        }

        public SelectionModel isGif(boolean gif) {
            model.isGif(gif);
            return this;
        }

        /** Opens the picker; the activity's onActivityResult gets its answer under requestCode. */
        public void forResult(int requestCode) {
            model.forResult(requestCode);
        }
    }
}
