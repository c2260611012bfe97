package com.dralatro.common.widget.pagelistview;
