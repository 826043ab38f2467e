package com.jaldavo.all.documentreader.documentapp.util

class SharePrefUtils
