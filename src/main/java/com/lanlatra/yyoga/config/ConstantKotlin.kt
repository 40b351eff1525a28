/*
 * A single shared, mutable map that LoginFirstActivity fills with WeChat profile data.
 */
package com.lanlatra.yyoga.config

/**
 * 常量储存与配置
 */
object ConstantKotlin {
    var maps : Map<String, String>? = null

}
