/*
 * Sets up HTTP Basic authentication against users listed in configuration and turns each user's
 * permission strings into granted authorities for method-level checks. userDetailsService copies
 * the bound users into an in-memory store, and filterChain opens the device-facing paths while
 * every other request must authenticate. Users are bound from evo.security.users onto this bean
 * before its bean methods run, so later changes to the list have no effect.
 */
package com.lanrivel.framework.config;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.provisioning.InMemoryUserDetailsManager;
import org.springframework.security.web.SecurityFilterChain;

/**
 * 登录认证的替代实现：本服务不含登录服务，这里用 HTTP Basic 对 application.yml 中
 * evo.security.users 列出的用户认证，每个用户持有其权限字符串（*:*:* 表示全部权限）。
 */
@Configuration
@EnableGlobalMethodSecurity(prePostEnabled = true)
@ConfigurationProperties(prefix = "evo.security")
public class SecurityConfig
{
    /** 登录用户 */
    private List<LoginUser> users = new ArrayList<>();

    @Bean
    public InMemoryUserDetailsManager userDetailsService()
    {
        InMemoryUserDetailsManager manager = new InMemoryUserDetailsManager();
        for (LoginUser user : users)
        {
            // The {noop} prefix tells the delegating encoder to compare the password as given,
            // without hashing; a repeated name makes createUser throw, and bean creation fails.
            manager.createUser(User.withUsername(user.getName()).password("{noop}" + user.getPassword())
                    .authorities(user.getPermissions().toArray(new String[0])).build());
        }
        return manager;
    }

    @Bean
    public SecurityFilterChain filterChain(HttpSecurity http) throws Exception
    {
        // Sessions are stateless, so every protected request must carry Basic credentials; /error
        // is open so error responses for open paths are not replaced by a 401.
        http.csrf().disable()
                .sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS).and()
                .authorizeRequests()
                // 打卡机、食堂终端与设备长连接不登录
                .antMatchers("/api/**", "/websocket/**", "/error").permitAll()
                .anyRequest().authenticated().and()
                .httpBasic();
        return http.build();
    }

    public List<LoginUser> getUsers()
    {
        return users;
    }

    public void setUsers(List<LoginUser> users)
    {
        this.users = users;
    }

    /**
     * 配置中的登录用户
     */
    public static class LoginUser
    {
        private String name;

        private String password;

        /**
         * Defaults to empty, so a user with no permissions configured authenticates but holds no
         * authorities.
         */
        private List<String> permissions = new ArrayList<>();

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public String getPassword()
        {
            return password;
        }

        public void setPassword(String password)
        {
            this.password = password;
        }

        public List<String> getPermissions()
        {
            return permissions;
        }

        public void setPermissions(List<String> permissions)
        {
            this.permissions = permissions;
        }
    }
}
