/*
 * Declares an empty subclass of JPush's JCommonService, adding no behavior.
 */
package com.lanlatra.yyoga.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
