/*
 * Immutable pair of settings: a timeout fixed at 60 and a minimum fetch interval defaulting to
 * j_2.j. Instances come only from Builder.build, which copies the builder's current values.
 */
package settings;

import com.google.firebase.remoteconfig.internal.j_2;

public class RemoteConfigSettings
{
  public static class Builder
  {

    public RemoteConfigSettings build()
    {
      return new RemoteConfigSettings(this);
    }

    /**
     * Rejects negative values and accepts 0; e.g. -1 throws IllegalArgumentException whose message
     * includes -1. Returns the builder for chaining.
     */
    public Builder setMinimumFetchInterval(long l)
    {
      if(l >= 0L)
      {
        minimumFetchInterval = l;
        return this;
      } else
      {
        throw new IllegalArgumentException((new StringBuilder("Minimum interval between fetches has to be a non-negative number. ")).append(l).append(" is an invalid argument").toString());
      }
    }

    /**
     * No setter touches this, so every built instance has timeout 60.
     */
    private long timeout = 60L;
    private long minimumFetchInterval;

    public Builder()
    {
      minimumFetchInterval = j_2.j;
    }
  }


  public long getTimeout()
  {
    return timeout;
  }

  public long getMinimumFetchInterval()
  {
    return minimumFetchInterval;
  }

  /**
   * Values are copied, so later changes to the builder do not affect an instance already built.
   */
  private RemoteConfigSettings(Builder builder)
  {
    timeout = builder.timeout;
    minimumFetchInterval = builder.minimumFetchInterval;
  }

  private final long timeout;
  private final long minimumFetchInterval;
}
