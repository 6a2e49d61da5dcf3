package com.dorsario.app.footballclublogoquiz.data.repository

/**
 * Immutable settings snapshot; update it via copy(). The lastTime fields store when each gift was
 * last received.
 */
data class SettingsPreferences(
    val tooltipViewed: Boolean, //có hiển thị tooltip hay ko?
    val neverShowRateApp: Boolean,  //không bao giờ hiển thị thông báo rate app
    val isSoundEnabled: Boolean,  //sound được bật hay không?
    val isVibrateEnabled: Boolean, //vibrate được bật hay không?
    val numCoins: Int, //số coin đang có của người chơi
    val lastTimeReceiveDailyCoin: Long, //lần cuối receive daily coin
    val lastTimeReceiveHourlyCoin: Long //lần cuối receive hourly coin
)
