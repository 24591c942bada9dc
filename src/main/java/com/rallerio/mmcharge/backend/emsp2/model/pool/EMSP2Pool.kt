package com.rallerio.mmcharge.backend.emsp2.model.pool
