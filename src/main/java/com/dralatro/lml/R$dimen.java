package com.dralatro.lml;
