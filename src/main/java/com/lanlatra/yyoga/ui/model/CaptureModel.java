/*
 * Empty model that only marks the type as a BaseModel and issues no requests.
 */
package com.lanlatra.yyoga.ui.model;

import com.valtemex.base.ui.contract.BaseModel;

public class CaptureModel implements BaseModel {
}
