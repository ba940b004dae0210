/*
 * Shows one header image, chosen from the section index and concert id that newInstance stores in
 * the arguments.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.norretra.ios.R;

import app.binding.FragmentMainBinding;

public class MainSectionFragment extends Fragment {
    public long concertId = 0;
    FragmentMainBinding binding;

    public MainSectionFragment() {
    }

    private View createView( LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the returned root is attached by the fragment manager; binding
        // is kept for onCreateView to set the image.
        binding = DataBindingUtil.inflate(layoutInflater,R.layout.fragment_main, viewGroup, false);
        return binding.getRoot();
    }

    public static MainSectionFragment newInstance(int index, long concertId) {
        MainSectionFragment fragment = new MainSectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("section_number", index);
        bundle.putLong("ID", concertId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        int index = getArguments().getInt("section_number");
        // A missing ID reads as 0.
        this.concertId = getArguments().getLong("ID",0);
        View createView = createView(layoutInflater,viewGroup);
        // An id above 1 selects the _ar drawables, and 0 or 1 the others; an index outside 0 to 2
        // leaves the image unset. newInstance(1, 5) shows ic_main2_ar and newInstance(1, 0) shows
        // ic_main2.
        if(this.concertId>1){
            if (index == 0) {
                binding.headerImage.setImageResource(R.drawable.ic_main1_ar);
            }else if (index == 1) {
                binding.headerImage.setImageResource(R.drawable.ic_main2_ar);
            } else if (index == 2) {
                binding.headerImage.setImageResource(R.drawable.ic_main3_ar);
            }
        }else{
            if (index == 0) {
                binding.headerImage.setImageResource(R.drawable.ic_main1);
            } else if (index == 1) {
                binding.headerImage.setImageResource(R.drawable.ic_main2);
            } else if (index == 2) {
                binding.headerImage.setImageResource(R.drawable.ic_main3);
            }
        }

        return createView;
    }
}
