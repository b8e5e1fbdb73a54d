package com.welriza.viya.core.application.koin.definitions

// Koin module built from the definitions registered by CoreModuleBlock.
val module = f.a.b.a.b(false, false, CoreModuleBlock)
