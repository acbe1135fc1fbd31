// Stand-in for the one-pass SDK's log upload task (vendor code, not to be had): holds the sender it works for.
package com.dalleria.common.logger;

class LogSendTask {
	final OPLoggerSender loggerSender;

	LogSendTask(OPLoggerSender loggerSender) {
		this.loggerSender = loggerSender;
	}
}
