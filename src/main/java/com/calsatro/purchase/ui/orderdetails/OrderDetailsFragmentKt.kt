package com.calsatro.purchase.ui.orderdetails
