/*
 * Two callbacks: one receives a BlockedResponse, the other receives only a channel id.
 */
package app.callback;

import com.norretra.ios.service.repository.model.resp.BlockedResponse;

public interface BlockedListener {
    void onBlocked(BlockedResponse response);
    void onBlockFailed(int channelId);
}
