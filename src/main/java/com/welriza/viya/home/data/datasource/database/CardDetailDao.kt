/*
 * Declares CardDetailDao as an interface with no operations of its own.
 */
package com.welriza.viya.home.data.datasource.database

interface CardDetailDao
