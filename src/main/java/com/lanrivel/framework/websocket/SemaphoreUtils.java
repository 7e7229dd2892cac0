/*
 * Static wrappers over a Semaphore: tryAcquire takes a permit without blocking and returns false
 * when none is free, and release hands one back.
 */
package com.lanrivel.framework.websocket;

import java.util.concurrent.Semaphore;

/**
 * 信号量相关处理
 */
public class SemaphoreUtils
{
    /**
     * 获取信号量，不等待
     */
    public static boolean tryAcquire(Semaphore semaphore)
    {
        return semaphore.tryAcquire();
    }

    /**
     * 释放信号量
     */
    public static void release(Semaphore semaphore)
    {
        semaphore.release();
    }
}
