/*
 * Implements BaseModel with no members, so it makes no network calls.
 */
package com.lanlatra.yyoga.ui.model;

import com.valtemex.base.ui.contract.BaseModel;

public class PayResultModel implements BaseModel {
}
