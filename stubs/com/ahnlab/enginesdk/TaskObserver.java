// Stand-in for AhnLab's engine SDK (an outside security SDK that can't be had): the callback the app hands the engine
// for a finished task (EngineTaskObserver); ret 0 is success.
package com.ahnlab.enginesdk;

public interface TaskObserver {
    void done(int ret);
}
