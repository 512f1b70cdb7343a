/*
 * Stand-in for pl.aprilapps.easyphotopicker.DefaultCallback (EasyImage, published only on JitPack,
 * which no registry here serves). The callbacks EasyImage.handleActivityResult answers with.
 */
package pl.aprilapps.easyphotopicker;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public abstract class DefaultCallback {

    /**
     * The picked images, copied into files the app may read, in the order they were picked.
     */
    public abstract void onImagesPicked(@NonNull List<File> imageFiles, EasyImage.ImageSource source, int type);

    /**
     * A picked item could not be read or copied.
     */
    public void onImagePickerError(@NonNull Exception e, @NonNull EasyImage.ImageSource source, int type) {
    }

    /**
     * The user left the picker without picking.
     */
    public void onCanceled(@NonNull EasyImage.ImageSource source, int type) {
    }
}
