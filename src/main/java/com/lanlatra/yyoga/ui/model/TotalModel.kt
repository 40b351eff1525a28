/*
 * Empty model for the total screen; it adds nothing to BaseModel.
 */
package com.lanlatra.yyoga.ui.model

import com.valtemex.base.ui.contract.BaseModel

class TotalModel : BaseModel {

}
