package app.callback;

import com.norretra.ios.service.repository.model.resp.program.Program;

import app.programs.EpisodeSource;
import app.programs.ProgramHolder;
import app.programs.ProgramMeta;

/**
 * A full load passes holder, source and meta; onProgramData passes only the Program.
 */
public interface DataListener {
    void onDataLoaded(ProgramHolder holder, EpisodeSource mediaSource, ProgramMeta meta);
    void onProgramData(Program program);
}
