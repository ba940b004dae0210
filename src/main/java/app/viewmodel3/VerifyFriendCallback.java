/*
 * Applies the friend-verification result to ConcertTicketViewModel's icon, formState flags and
 * message. On success it also stores the friend's account id, and puts the returned price on both
 * the concert and the form, which openPayment later sends on.
 */
package app.viewmodel3;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.VerifyFriendRespModel;

import app.callback.ResponseListener;

class VerifyFriendCallback implements ResponseListener<VerifyFriendRespModel>{
    final ConcertTicketViewModel viewModel;

    VerifyFriendCallback(ConcertTicketViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int responseCode) {
        viewModel.setLoading(false);
        viewModel.getIconResLiveData().setValue(com.norretra.ios.R.drawable.ic_input_error);
        viewModel.formState.countryError.set(true);
        viewModel.formState.passwordError.set(true);
        // 499 gets its own message, and every other code shows the doesn't-exist message.
        if(responseCode == 499){
            viewModel.formState.location.set(ApplicationContext.getInstance().getString(R.string.email_belong_to_me));
        } else {
            viewModel.formState.location.set(ApplicationContext.getInstance().getString(R.string.email_doesnt_exist));
        }
    }

    @Override
    public void onSuccess(VerifyFriendRespModel result) {
        viewModel.setLoading(false);
        viewModel.getIconResLiveData().setValue(R.drawable.ic_input_success);
        // emailError is set here and is cleared again only in the has-ticket case below.
        viewModel.formState.emailError.set(true);
        viewModel.friendId = result.getAccountId();
        viewModel.concert.setPrice(result.getPrice());
        // If the price is above zero, phoneError is set when there is no ticket; with a ticket the
        // message names the master profile and emailError is cleared. At zero or less the
        // free-concert message shows the master profile name and subscription.
        if(result.getPrice() > 0) {
            if (!result.isHasTicket()) {
                viewModel.formState.phoneError.set(true);
            }else{
                viewModel.formState.countryError.set(true);
                viewModel.formState.location.set(String.format(ApplicationContext.getInstance().getString(R.string.concert_is_free_has_ticket), result.getMasterProfileName()));
                viewModel.formState.emailError.set(false);
            }
        }else{
            viewModel.formState.countryError.set(true);
            viewModel.formState.location.set(String.format(ApplicationContext.getInstance().getString(R.string.concert_is_free), result.getMasterProfileName(), result.getSubscription()));
        }
        viewModel.formState.setPrice(result.getPrice());
        viewModel.formState.passwordError.set(false);
    }

}
