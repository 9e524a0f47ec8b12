// Stand-in for Facebook's share dialog, whose package is a chain of AARs that can't be put on a class path here.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

/** Hands the content to the Facebook app, as the dialog does when that app is installed. */
public class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(SharePhotoContent content) {
        // Sends only the first photo, unlike the real dialog, which shares them all.
        SharePhoto photo = content.getPhotos().get(0);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.facebook.katana");
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, photo.getImageUrl());
        intent.putExtra(Intent.EXTRA_TEXT, photo.getCaption());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
