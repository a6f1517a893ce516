/*
 * Carries no data; the class type itself is the whole message.
 */
package com.renvitec.dd2002.entity

class HomeSetEvent
