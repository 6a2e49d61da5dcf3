package com.dorsario.app.footballclublogoquiz.data.entity

/* synthetic */ class LevelExternalSyntheticBackport0
