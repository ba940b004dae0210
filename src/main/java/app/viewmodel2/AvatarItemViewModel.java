/*
 * Binds one avatar cell: it takes the avatar at position modulo the list size, loads its thumbnail
 * URL through Helper.getImageWithSid and starts unselected with a square placeholder.
 */
package app.viewmodel2;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.AvatarsRespModel;
import com.norretra.ios.utils.Helper;

import java.util.List;

public class AvatarItemViewModel {
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<Boolean> isSelected = new ObservableField<>(false);
    public final ObservableInt placeholderResId;
    public final int position;
    public final List<AvatarsRespModel> avatars;


    public AvatarItemViewModel(Context context, List<AvatarsRespModel> avatars, int position) {
        this.avatars = avatars;
        this.position = position;
        // Positions wrap around the list, so 7 with 5 avatars reads index 2; an empty list throws
        // ArithmeticException.
        int actualPosition = position % avatars.size();
        placeholderResId = new ObservableInt(R.drawable.default_1_1);
        imageUrl.set(Helper.getImageWithSid(avatars.get(actualPosition).getThumbnail(), context, 0));
    }
}
