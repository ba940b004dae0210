/*
 * Two callbacks keyed by channel id and Date; only the second also delivers a list of
 * ProgramRespModel.
 */
package app.callback;

import com.norretra.ios.service.repository.model.resp.program.ProgramRespModel;

import java.util.Date;
import java.util.List;

public interface ProgramListener {
    void onProgramLoaded(int channelId, Date date);
    void onProgramsLoaded(int channelId, List<ProgramRespModel> programs, Date date);
}
