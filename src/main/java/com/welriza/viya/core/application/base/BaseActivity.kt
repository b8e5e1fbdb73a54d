/*
 * Abstract parent activity extending AppCompatActivity; it adds no behaviour of its own.
 */
package com.welriza.viya.core.application.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
