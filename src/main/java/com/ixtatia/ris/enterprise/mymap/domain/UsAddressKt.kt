/*
 * Two- and three-letter forms of the United States country code.
 */
package com.ixtatia.ris.enterprise.mymap.domain

const val US_COUNTRY_CODE_TWO = "US"
const val US_COUNTRY_CODE_THREE = "USA"
