package com.rallerio.mmcharge.common.chargingStation
