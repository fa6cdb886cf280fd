package com.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The page that the splash hands on to once its tasks end or are cleared. */
class FinishActivity : AppCompatActivity()
