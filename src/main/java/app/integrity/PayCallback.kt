package app.integrity

import qi.PayController

/**
 * FIDO 초기 정보 응답을 받을 PayController (ResponseBodyRunnable 이 응답을 넘긴다)
 */
class PayCallback(val controller: PayController)
