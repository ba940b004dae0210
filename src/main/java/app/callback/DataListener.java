/*
 * Two callbacks: one delivers a TimelineAdapter, a ChannelsAdapter and an EpgAdapter together, and
 * the other delivers a single Program.
 */
package app.callback;

import com.norretra.ios.service.repository.model.resp.program.Program;

import app.programs.ChannelsAdapter;
import app.programs.TimelineAdapter;
import app.programs.EpgAdapter;

public interface DataListener {
    void onDataLoaded(TimelineAdapter holder, ChannelsAdapter mediaSource, EpgAdapter meta);
    void onProgramData(Program program);
}
