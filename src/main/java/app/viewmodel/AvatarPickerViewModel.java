/*
 * Fills an avatar picker from two sources that onStart starts together: a cached JSON list stored
 * under key -4 and a network fetch. Both sources end in setAvatars, which replaces the public
 * avatars list and emits a pick event for the view. The two paths share state: saving records that
 * a cache row was read, so the network result updates that row instead of inserting one, and
 * loaded stops a late cache read from replacing network data. onNamed records the chosen avatar,
 * and confirmAvatar returns it to the caller with result code 204 and finishes.
 */
package app.viewmodel;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.resp.AvatarsRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.NamedListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.DismissableItemState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AvatarPickerViewModel extends BaseViewModel implements NamedListener
{
    /**
     * Becomes true once a cache row is read; cacheAvatars then updates that row instead of
     * inserting a new one.
     */
    private boolean saving = false;
    /**
     * Becomes true after either source has delivered data; later cache reads then leave the list
     * alone.
     */
    private boolean loaded = false;
    /**
     * Created in onStart with 3 on tablets and 4 otherwise; its null check also stops onStart from
     * loading twice.
     */
    public DismissableItemState adapter;
    /**
     * Starts from the incoming bundle and is replaced by each onNamed call.
     */
    public long avatarId;
    public String avatarUrl;
    public final List<AvatarsRespModel> avatars = new ArrayList<>();
    private final MutableLiveData<Event<Boolean>> pickEvent = new MutableLiveData<>();

    public AvatarPickerViewModel(Repository repository, UserSessionManager session, CachingRepository caching) {
        super(repository, session, caching);
    }

    private void notifyDataChanged() {

        if(loaded)
        {
            adapter.dismiss();
        }

    }

    private void updateAvatars(List<AvatarsRespModel> newData) {
        // The list is replaced only when it is empty or the new size differs; for example, 12
        // cached items over 12 current ones are kept even if their contents differ.
        if (avatars.size() <= 0 || newData.size() != avatars.size())
            setAvatars(newData);
    }

    void fetchAvatars() {
        checkConnectivity(this::onAvatarsFetched);
    }

    private void loadCachedAvatars()
    {
        // The same -4 keys are used by updateCaching and insertCaching, so the row read here is
        // the row later written.
        disposables.add(getCachingSingle(-4L, -4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CachingModel>() {
                    @Override
                    public void onSuccess(@NonNull CachingModel caching) {
                        saving = true;
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<AvatarsRespModel>>() {
                        }.getType();
                        // The cached value is the JSON written by cacheAvatars, read back as a
                        // list of AvatarsRespModel.
                        List<AvatarsRespModel> data = gson.fromJson(caching.getModelValue(), type);
                        if (!loaded)
                            updateAvatars(data);
                        notifyDataChanged();
                        loaded=true;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                }));
    }

    void cacheAvatars(List<AvatarsRespModel> list)
    {
        // loaded is set before notifyDataChanged so that dismiss runs for network data.
        loaded=true;
        notifyDataChanged();
        // An update needs an existing row; without a completed cache read a new row is inserted.
        if (saving)
            updateCaching(new Gson().toJson(list),new Date(),-4L,-4);
        else
            insertCaching(-4L,new Gson().toJson(list), new Date(),-4);

        // update data to the live list
        setAvatars(list);
    }


    void retryFetch(int errorCode, RetryListener retry)
    {
        setLoading(false);
        handleError(errorCode, false, true, retry);
    }

    private void onAvatarsFetched(boolean connected)
    {
        if(connected)
        {
            ResponseListener<List<AvatarsRespModel>> callback = new AvatarsCallback(this);
            // The avatar call takes an empty Object as its request.
            disposables.add(repository.getAvatar(new Object(), callback));

        }

        else
        {
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }


    private void emitPick()
    {
        pickEvent.setValue(new Event<>(true));

    }

    public void confirmAvatar()
    {
        // A selection needs an id other than -1 and a non-empty URL, and avatarUrl must be
        // non-null for equals to run.
        if(avatarId!=-1&&!avatarUrl.equals(""))
        {
         returnAvatarResult(avatarId,avatarUrl);
        }

        else
            setMessage("please choose a picture");
    }

    private void returnAvatarResult(long id,String locationUrl)
    {
        Intent intent = new Intent();
        intent.putExtra("RESULT_AVATAR_ID", id);
        intent.putExtra("RESULT_AVATAR_URl", locationUrl);
        // The caller's request code is echoed back, with 0 when the bundle has none.
        intent.putExtra("REQCODE",bundle.getInt("REQCODE",0));

        setResultWithIntent(204, intent);
        finish();
    }

    public MutableLiveData<Event<Boolean>> getPickEvent() {
        return pickEvent;
    }

    /**
     * The list is cleared and refilled in place because the field is final and public and may be
     * held by the view.
     */
    public void setAvatars(List<AvatarsRespModel> avatars) {
        this.avatars.clear();
        this.avatars.addAll(avatars);
        emitPick();
    }


    @Override
    public void onNamed(long id, String url) {
        avatarId=id;
        avatarUrl=url;
    }

    @Override
    public void onStart()
    {
        // All setup, including both loads, runs once per instance.
        if(adapter==null) {
         this.avatarId=this.bundle.getLong("AVATARID");
            this.avatarUrl=this.bundle.getString("AVATAR_URL");

            this.adapter = Helper.getIsTablet() ? new DismissableItemState(3) : new DismissableItemState(4);
            loadCachedAvatars();
            fetchAvatars();
        }



    }
}
