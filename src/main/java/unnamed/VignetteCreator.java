/*
 * Parcelable creator that rebuilds a Vignette.VignetteState from a parcel using its two-argument
 * constructor with null as the second argument, and allocates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import renrenia.photo.editor.frame.maker.CloudPhotoEditor.Utils.Vignette;

public final class VignetteCreator implements Parcelable.Creator<Vignette.VignetteState> {
    @Override
    public Vignette.VignetteState createFromParcel(Parcel parcel) {
        return new Vignette.VignetteState(parcel, null);
    }

    @Override
    public Vignette.VignetteState[] newArray(int size) {
        return new Vignette.VignetteState[size];
    }
}
