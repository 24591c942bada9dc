package com.rallerio.mmcharge.backend.emsp1.model.location
