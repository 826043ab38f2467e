package com.jaldavo.all.documentreader.documentapp.extentions
