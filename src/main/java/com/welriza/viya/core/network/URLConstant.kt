/*
 * Declares an interface with no members, so implementing it adds nothing.
 */
package com.welriza.viya.core.network

interface URLConstant
