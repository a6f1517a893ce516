package com.renvitec.dd2002.entity;

public class MapNaviDestroyEvent{
}
