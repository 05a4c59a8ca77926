package com.talnora.core.task;

import com.talnora.core.task.command.abstracts.EfunCommand;

/**
 * Stand-in for the SDK core's command callback.
 */
public interface EfunCommandCallBack {
	void cmdCallBack(EfunCommand cmd);
}
