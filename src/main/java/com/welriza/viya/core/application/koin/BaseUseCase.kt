/*
 * Marker interface that lets use cases resolve Koin dependencies through KoinComponent.
 */
package com.welriza.viya.core.application.koin

import org.koin.core.component.KoinComponent

open interface BaseUseCase : KoinComponent
