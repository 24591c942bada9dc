package com.ixtatia.mbmobilesdk.implementation

/**
 * The token provider that hands out the ingress kit's access token.
 */
typealias IngressTokenProvider = com.ixtatia.mbappfamily.app.IngressKitTokenProvider
