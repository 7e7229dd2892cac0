/*
 * Unchecked exception with no fields or constructors of its own, so only the no-argument
 * constructor exists.
 */
package com.lanrivel.common.exception;

/**
 * 演示模式异常
 * 
 *
 */
public class DemoModeException extends RuntimeException
{
    private static final long serialVersionUID = 1L;
}
