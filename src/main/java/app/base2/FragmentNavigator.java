/*
 * Static transaction helpers: one pushes a fragment into R.id.inner_container with its class name
 * as tag and back stack name, the other re-creates a fragment's view.
 */
package app.base2;

import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norretra.ios.R;

public class FragmentNavigator {

   public static void addWithBackStack(FragmentManager fm, Fragment f) {
      fm.beginTransaction()
              .add(R.id.inner_container, f, f.getClass().getName())
              .addToBackStack(f.getClass().getName())
              .commitAllowingStateLoss();
   }

   // Detaches and re-attaches the fragment so that its view is recreated
   public static void reattachFragment(FragmentManager fm, Fragment f) {
      FragmentTransaction transaction;
      // On API 24 and later, detach and attach are committed as two separate transactions; below
      // that, both go into one transaction.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         fm.beginTransaction().detach(f).commitAllowingStateLoss();
         transaction = fm.beginTransaction();
      } else {
         transaction = fm.beginTransaction().detach(f);
      }
      transaction.attach(f).commitAllowingStateLoss();
   }

}
